/*
 * Runs a timed crafting process whose whole state sits in the entity's PLAYER_VARIABLES
 * attachment, with a per-player scoreboard flag marking that the mid-process inputs were taken.
 * While LianGu is set, each call refreshes an effect and counts lg_ke up, and when GuFang is 138
 * enough lg_ke becomes one point of LianGuJinDu. Between progress 50 and 70, exact stacks in slots
 * 3 to 7 of an open MenuAccessor menu are consumed and the flag is set, with enchanted inputs
 * parked in slots 13 to 17. At 70 without the flag, or at 100 after a lost random roll, the player
 * is hurt, hunpo is recalculated and slots 10 to 17 are handed back, while a won roll at 100
 * yields one LEIDUNGU. Both endings clear the flag, progress, GuFang and LianGu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static code: execute is the entry point, and the two private helpers read a
 * scoreboard value and a menu slot's item count.
 */
public class LeidunguwanchengProcedure {
	/**
	 * Does nothing for a null entity or while LianGu is false. Every field is read straight from
	 * the attachment again after each write, so later checks in the same call see values changed
	 * earlier in that call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) == true) {
			// The effect lasts 10 ticks and is added again on every call while LianGu holds, so it
			// only runs out once calls stop or LianGu is cleared. It is added on the server side
			// only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call with LianGu set, even when GuFang is not 138. Only the
				// threshold check below resets it.
				VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				entityData.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) + 1;
				entityData.markSyncDirty();
			}
			// Only GuFang 138 drives this process; with any other value progress never moves,
			// while lg_ke keeps climbing.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 138) {
				// progress advances by one every 30 ticks
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) / 20) >= 1.5) {
					{
						// Whether the division above is integer or floating depends on lg_ke's
						// type. With floating division the test first passes at lg_ke 30 (30 / 20
						// = 1.5), with integer division only at 40 (40 / 20 = 2). Zeroing lg_ke
						// here keeps each point of progress the same number of calls apart.
						VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						entityData.lg_ke = 0;
						entityData.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						entityData.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) + 1;
						entityData.markSyncDirty();
					}
				}
				// At 100 the progress, GuFang and LianGu are all reset before the roll. The 50 to
				// 70 and the 70 checks later in this same call therefore see progress 0 and do
				// nothing.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						entityData.LianGuJinDu = 0;
						entityData.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						entityData.GuFang = 0;
						entityData.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						entityData.LianGu = false;
						entityData.markSyncDirty();
					}
					// The roll runs only when the flag is 1, meaning the inputs were taken. With
					// any other value, reaching 100 ends the process with no product, damage or
					// message.
					if ((getEntityScore("中途加材料", entity) == 1)) {
						// Math.random() returns a value in [0, 1). The chance is therefore a base
						// constant, plus liupai_liandao times a small per-point factor, plus
						// LianGuChengGongLv times a factor ten times as large. Once the sum
						// reaches 1, success is certain.
						if (Math.random() < \u0030.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * \u0030.001 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * \u0030.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. Nothing is placed if the
								// player has no MenuAccessor menu open.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.LEIDUNGU.get()).copy();
								// Each success yields exactly one product item.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot edit to the client viewing the
								// menu.
								_player.containerMenu.broadcastChanges();
							}
							// The fixed chat message is sent on the server side only.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
							{
								VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later rolls through the formula above. For example, ten
								// successes add 30 points.
								entityData.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) + 3;
								entityData.markSyncDirty();
							}
							{
								// Clearing the flag lets a later process take inputs again. If the
								// objective does not exist yet, it is created as a dummy,
								// integer-shown objective, so the write always has an objective to
								// target.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Slots 10 to 17 are emptied on success, consuming whatever sits
							// there, including enchanted inputs parked in 13 to 17.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								// One broadcast after the last slot edit syncs all eight cleared
								// slots.
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the added materials are handed back to the player
							if (entity instanceof Player _player) {
								// Each slot's stack is copied and sized to that slot's count.
								// Without a MenuAccessor menu the copy is empty and its count is
								// 0. The slots are emptied only after all eight copies, so the
								// clearing must stay after this step or the items would be lost
								// instead of returned.
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptying follows the returns, so nothing is handed back twice by a
							// later call.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage of zhuanshu times 10; for example, zhuanshu 3 deals
							// 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
							{
								VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever it held before.
								entityData.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo)
										- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10);
								entityData.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
							{
								// The flag is cleared here as well, so a failed process leaves no
								// mark that would let the next one skip the material step.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// between 50 and 70 progress the required materials can be added
				if (getEntityScore("中途加材料", entity) != 1) {
					// Counts must match exactly: 50 GUCAIYUANSHI in slot 3 and in slot 7, one
					// DIANLIUGU in slot 4, and ten each of BBAISHOUWANGLANGPI in slot 5 and
					// QQIANSHOUWANGLANGPI in slot 6. A stack of 51 in slot 3 fails. This is tested
					// on every call from progress 50 through 70, so inputs placed at any point in
					// that window are taken once.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) <= 70
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 3) == 50)
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANLIUGU.get()
									&& getAmountInGUISlot(entity, 4) == 1)
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BBAISHOUWANGLANGPI
									.get() && getAmountInGUISlot(entity, 5) == 10)
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QQIANSHOUWANGLANGPI
									.get() && getAmountInGUISlot(entity, 6) == 10)
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
									.get() && getAmountInGUISlot(entity, 7) == 50)) == true) {
						{
							// Setting the flag to 1 keeps this block from running again. Because
							// the block runs before the progress-70 check below, inputs that
							// arrive exactly at 70 still save the process.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// enchanted inputs are kept aside in slots 13-17 instead of being consumed
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) == true) {
							// Slot 3's stack carries one of the two enchantments, so a copy with
							// its full count goes into slot 13, overwriting what was there.
							// getOrThrow fails with an exception if either enchantment is missing
							// from the registry.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem
										? _menuItem.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) == true) {
							// Slot 4 follows the same rule and is parked in slot 14.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem
										? _menuItem.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) == true) {
							// Slot 5 follows the same rule and is parked in slot 15.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem
										? _menuItem.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) == true) {
							// Slot 6 follows the same rule and is parked in slot 16.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem
										? _menuItem.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem ? _menuItem.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) == true) {
							// Slot 7 follows the same rule and is parked in slot 17, so each input
							// slot n maps to n + 10.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuItem
										? _menuItem.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// All five input slots are emptied whether or not a copy was parked, which
						// is what consumes the inputs.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							// Broadcast once after the last clear, covering the parked copies and
							// the emptied inputs.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// materials missing by 70 progress: the crafting fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This failure is reached only when the flag is still unset after the material
					// check above ran in this same call. Its damage and hunpo rule are the same as
					// a lost roll: zhuanshu 2 deals 20 and sets hunpo to zuida_hunpo minus 20.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
					{
						VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						entityData.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo)
								- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10);
						entityData.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					// Returns slots 10 to 17 in one loop. Each copy is given before its slot is
					// emptied, and empty slots give empty copies.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						// A single broadcast after the loop syncs all eight slots.
						_player.containerMenu.broadcastChanges();
					}
					{
						// The flag is cleared so the next process starts unmarked.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Progress returns to 0 so that the next process started later counts
						// again from the beginning.
						VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						entityData.LianGuJinDu = 0;
						entityData.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						entityData.GuFang = 0;
						entityData.markSyncDirty();
					}
					{
						// With LianGu false, the next call returns at the first flag check until
						// LianGu is set again.
						VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						entityData.LianGu = false;
						entityData.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise getOrCreatePlayerScore adds an entry
	 * for the scoreboard name if it had none and reads its starting value, so even a read can
	 * create an entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _obj = _sc.getObjective(score);
		if (_obj != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).get();
		return 0;
	}

	/**
	 * Returns 0 unless the entity is a player whose open menu is a MenuAccessor. Otherwise it
	 * returns the item count in slot sltid, which for an empty stack is 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
