/*
 * Advances a refining run kept in the entity's PLAYER_VARIABLES and settles it at fixed progress
 * points, using the player's open MenuAccessor menu as the workspace. Each call with LianGu set
 * refreshes an effect and bumps lg_ke, and when GuFang is 259 the lg_ke count is turned into
 * LianGuJinDu steps. Between progress 50 and 70, five full stacks of GUCAIXIANXUE in slots 3–7 are
 * consumed, the "中途加材料" score becomes 1, and enchanted stacks are moved into slots 13–17. Without
 * that score the run fails at 70; with it, progress 100 rolls for a XUEYINGU item or a failure
 * that returns slots 10–17. The two helpers read that score and slot counts, returning 0 when the
 * objective or menu is absent.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute is the entry point and the two private helpers serve it.
 */
public class XueyinguwanchengProcedure {
	/**
	 * Every slot read or write goes through the player's containerMenu. When that menu is not a
	 * MenuAccessor, reads give empty stacks or 0 and writes are skipped, but the variable updates,
	 * damage and messages still happen; world is used only for the damage type and the enchantment
	 * registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Non-players still pass this guard; only the menu and message steps check for Player.
		if (entity == null)
			return;
		// The resets at 100 and 70 set LianGu to false, which stops later calls from advancing the
		// run.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) == true) {
			if (entity instanceof LivingEntity _entity) {
				// Added on the server only. The effect lasts 10 ticks at amplifier 0, and the two
				// false flags make it non-ambient with no particles, so it ends within 10 ticks
				// once calls stop.
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				// lg_ke rises on every call with LianGu set, even when GuFang is not 259.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Everything after the counter runs only for GuFang 259.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang) == 259) {
				// If lg_ke is an integer type, the division truncates, so the test first passes at
				// lg_ke 40 (40/20 = 2); as a floating type it passes at 30 (30/20 = 1.5).
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting lg_ke means each progress step needs a fresh full count.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress rises one step at a time from 0, so it lands exactly on 100 rather than
				// skipping past it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) == 100) {
					{
						// Clearing the state before the roll leaves LianGuJinDu at 0 for the rest
						// of this call, so neither the 50–70 material check nor the 70 check below
						// fires afterwards.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// When the score is not 1, the run ends here with its state cleared and no
					// roll, product, damage or message.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Example: liupai_liandao 50 and LianGuChengGongLv 5 give 0.7 + 0.05 +
						// 0.05 = 0.8, an 80% chance. A total of 1 or more always succeeds, because
						// Math.random() is below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv) * 0.01) {
							if (entity instanceof Player _player
									&& (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
								{
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item.
									ItemStack _sltItem = (new ItemStack(VeldeniaModItems.XUEYINGU.get())).copy();
									// A single product is made per successful run.
									_sltItem.setCount(1);
									if (_menu.getSlots().get(9).getItem().isEmpty())
										_menu.getSlots().get(9).set(_sltItem);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _sltItem);
									// broadcastChanges sends the changed slot contents to the
									// client viewing the menu.
									_player.containerMenu.broadcastChanges();
								}
							}
							// The message is sent from the server side only, and the false flag
							// puts it in chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3, which raises later success chances by
								// 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) + 3;
								_vars.markSyncDirty();
							}
							{
								// Setting the score back to 0 makes the next run supply its
								// materials again. The objective is created as a dummy integer
								// objective if it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept in slots 10–17 are consumed rather than
							// returned.
							if (entity instanceof Player _player
									&& (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each slot from 10 to 17 is copied and handed to the
							// player. The count is read through getAmountInGUISlot, which gives
							// the same count as the slot's stack.
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptying the slots after the copies are handed out keeps each
							// returned stack from existing twice.
							if (entity instanceof Player _player
									&& (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Example: zhuanshu 3 deals 3 × 10 = 30 generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Example: zuida_hunpo 100 and zhuanshu 3 set hunpo to 70. The new
								// value comes from zuida_hunpo, not from the current hunpo.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo) - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The failed run also clears the score, so a new run starts
								// without materials counted.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				{
					// The flag stays false when the score is already 1 or progress is outside the
					// window.
					boolean _tmpcondition_2 = false;
					// Once the score is 1 the check is skipped, so the materials are not taken a
					// second time in the same run.
					if (!((getEntityScore("中途加材料", entity) == 1))) {
						// The window is inclusive, so progress 50 and 70 both qualify.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) >= 50) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) <= 70)) {
							// Each of slots 3–7 must hold GUCAIXIANXUE at exactly 64. A stack of
							// 63 or any other item in one slot fails the whole check, and the &&
							// chain stops at the first mismatch.
							_tmpcondition_2 = (
									entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(3).getItem()
											: ItemStack.EMPTY
							)
									.getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
									&& getAmountInGUISlot(entity, 3) == 64
									&& (
									entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(4).getItem()
											: ItemStack.EMPTY
							).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
									&& getAmountInGUISlot(entity, 4) == 64
									&& (
									entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(5).getItem()
											: ItemStack.EMPTY
							).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
									&& getAmountInGUISlot(entity, 5) == 64
									&& (
									entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(6).getItem()
											: ItemStack.EMPTY
							).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
									&& getAmountInGUISlot(entity, 6) == 64
									&& (
									entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(7).getItem()
											: ItemStack.EMPTY
							).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
									&& getAmountInGUISlot(entity, 7) == 64;
						}
					}
					if (_tmpcondition_2) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// A score of 1 is what the 70 check and the roll at 100 look for.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A stack counts as kept if it has either enchantment at a non-zero level.
						// getOrThrow raises if either key is missing from the world's enchantment
						// registry.
						if (
								((
										entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(3).getItem()
												: ItemStack.EMPTY
								)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
										!= 0) || ((
										entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(3).getItem()
												: ItemStack.EMPTY
								)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
										!= 0)) {
							// The kept stack goes to slot 3 + 10 = 13, replacing whatever slot 13
							// held.
							if (entity instanceof Player _player
									&& (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
								{
									ItemStack _sltItem = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6
											? _menu6.getSlots().get(3).getItem()
											: ItemStack.EMPTY).copy();
									_sltItem.setCount(getAmountInGUISlot(entity, 3));
									_menu.getSlots().get(13).set(_sltItem);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Slot 4 is tested the same way and its kept stack goes to slot 14.
						if (((
								entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY
						)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
								!= 0) || ((
								entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY
						)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
								!= 0)) {
							if (entity instanceof Player _player
									&& (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
								{
									ItemStack _sltItem = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
											? _menu7.getSlots().get(4).getItem()
											: ItemStack.EMPTY).copy();
									_sltItem.setCount(getAmountInGUISlot(entity, 4));
									_menu.getSlots().get(14).set(_sltItem);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Slot 5 is tested the same way and its kept stack goes to slot 15.
						if (((
								entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY
						)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
								!= 0) || ((
								entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY
						)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
								!= 0)) {
							if (entity instanceof Player _player
									&& (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
								{
									ItemStack _sltItem = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8
											? _menu8.getSlots().get(5).getItem()
											: ItemStack.EMPTY).copy();
									_sltItem.setCount(getAmountInGUISlot(entity, 5));
									_menu.getSlots().get(15).set(_sltItem);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Slot 6 is tested the same way and its kept stack goes to slot 16.
						if (((
								entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY
						)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
								!= 0) || ((
								entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY
						)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
								!= 0)) {
							if (entity instanceof Player _player
									&& (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
								{
									ItemStack _sltItem = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9
											? _menu9.getSlots().get(6).getItem()
											: ItemStack.EMPTY).copy();
									_sltItem.setCount(getAmountInGUISlot(entity, 6));
									_menu.getSlots().get(16).set(_sltItem);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Slot 7 is tested the same way and its kept stack goes to slot 17.
						if (((
								entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY
						)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
								!= 0) || ((
								entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY
						)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
								!= 0)) {
							if (entity instanceof Player _player
									&& (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
								{
									ItemStack _sltItem = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10
											? _menu10.getSlots().get(7).getItem()
											: ItemStack.EMPTY).copy();
									_sltItem.setCount(getAmountInGUISlot(entity, 7));
									_menu.getSlots().get(17).set(_sltItem);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Emptying slots 3–7 after the copies are made means enchanted stacks move
						// rather than duplicate, while plain stacks are consumed. Slots 10–12 are
						// not written in this block, but they are still returned or cleared with
						// the rest at the end of the run.
						if (entity instanceof Player _player
								&& (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This runs after the material check in the same call, so materials completed at
				// progress 70 set the score to 1 before this test and avert the penalty.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) == 70) {
					// Progress can only reach 100 past this point if the score is 1 by 70.
					if (getEntityScore("中途加材料", entity) != 1) {
						// The penalty is the same as a failed roll at 100: zhuanshu × 10 damage,
						// and hunpo set from zuida_hunpo. The stacks kept in slots 10–17 go back
						// to the player.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo) - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// A non-player or a different open menu skips the return of slots 10–17,
						// though the damage and state reset still apply.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Each slot is emptied right after its copy is given, so no stack
								// is left in both places.
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// The score goes back to 0 for the next run.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Clearing LianGu ends the run, so later calls stop at the LianGu
							// check.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0;
							_vars.GuFang = 0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist, so a missing objective reads the same as a
	 * score of 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu, or 0 for a
	 * non-player or any other menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player
				&& (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty stack still reaches this point and returns its own count.
			if (!(stack == null)) {
				return stack.getCount();
			}
		}
		// This fallback covers a non-player, a different menu or a null stack.
		return 0;
	}
}
