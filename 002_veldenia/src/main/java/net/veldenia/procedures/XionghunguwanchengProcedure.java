/*
 * Advances one step of a refining process whose state lives in the player's attached variables and
 * in the scoreboard score 中途加材料. While LianGu is set, each call keeps an effect on the player and
 * counts in lg_ke; for recipe GuFang 298 the count is turned into LianGuJinDu progress points.
 * Between 50 and 70 points, exact extra materials in menu slots 3-7 can be taken in, which sets
 * the score to 1 and moves enchanted materials into slots 13-17. Reaching 70 without that score
 * fails the attempt, and reaching 100 with it rolls for success, which places the product, or
 * failure, which returns slots 10-17 and harms the player. Every menu step needs the player's open
 * container to be a MenuAccessor.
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
 * Has no fields, so each call depends only on the attached player variables, the scoreboard and
 * the open menu as earlier calls left them.
 */
public class XionghunguwanchengProcedure {
	/**
	 * Expects the refining entity; world is used only to look up the damage type and the
	 * enchantment registry. Within one call the blocks run in a fixed order: counter update,
	 * completion at 100, material intake, then failure at 70. A non-player entity still has its
	 * counters changed and can take damage, but it skips every menu and message step.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Both the completion branch and the early-failure branch clear LianGu, so after either
		// outcome later calls do nothing until it is set again.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Re-added on every call with a 10-tick duration, not ambient and without particles,
			// so it lasts only while calls keep arriving with LianGu set.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call with LianGu set, whatever GuFang holds; only the
				// GuFang 298 branch below resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// With any other GuFang value the counter keeps growing but progress never moves.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 298) {
				// Refining progress advances by one each time the counter reaches 30
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Setting lg_ke to 0 instead of subtracting 30 drops any excess. Each
						// progress step is a whole 1.0, so the exact comparisons with 50, 70 and
						// 100 below hold.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// This check runs before the intake and 70-point checks. On the call that reaches
				// 100, the reset to 0 below keeps those later checks from firing in the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The refining state is cleared before the outcome is decided, so success
						// and failure both end the session.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Only a refinement that got its extra materials can succeed
					if (getEntityScore("中途加材料", entity) == 1) {
						// Chance is 0.7 plus 0.001 per point of liupai_liandao plus 0.01 per point
						// of LianGuChengGongLv. For example, 50 and 5 give 0.7 + 0.05 + 0.05 =
						// 0.8. Math.random returns less than 1, so any total of 1 or more always
						// succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// For a non-player, or a menu that is not a MenuAccessor, this block
							// is skipped and no product is made, although the success message and
							// rewards below still follow for a player.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.XIONGHUNGU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Sends the changed slot contents to the client.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises the next
								// roll's chance by 0.003.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							// The flag goes back to 0, so the next refinement has to take in its
							// own extra materials. The objective is created first if it does not
							// exist yet.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _obj = _sc.getObjective("中途加材料");
							if (_obj == null) {
								_obj = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
							// On success the kept materials in slots 10-17 are used up, not
							// returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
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
							// On failure the kept materials in slots 10-17 are returned to the player
							if (entity instanceof Player _player) {
								// Each returned stack is a copy of the slot's item with its
								// current count. All eight slots are read and given before the
								// clearing block at the end, so these steps must stay in that
								// order.
								ItemStack _setstack = (entity instanceof Player _playerMenu && _playerMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
										? _menuAccessor.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerMenu && _playerMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
										? _menuAccessor.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerMenu && _playerMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
										? _menuAccessor.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerMenu && _playerMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
										? _menuAccessor.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerMenu && _playerMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
										? _menuAccessor.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerMenu && _playerMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
										? _menuAccessor.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerMenu && _playerMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
										? _menuAccessor.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerMenu && _playerMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
										? _menuAccessor.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptied only after all eight copies have been handed out.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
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
							// Failure deals generic damage equal to zhuanshu * 10.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 2 it becomes
								// 80, however much was left before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							// The flag is cleared on failure as well, so a new attempt starts
							// without extra materials.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _obj = _sc.getObjective("中途加材料");
							if (_obj == null) {
								_obj = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
						}
					}
				}
				// Between 50 and 70 progress the extra materials in slots 3-7 can be added
				if (!(getEntityScore("中途加材料", entity) == 1) && (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu < 50
						|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu > 70
						|| !((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3Slot
								? _menu3Slot.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.FANRENHUNPO.get()
								&& getAmountInGUISlot(entity, 3) == 16)
						|| !((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4Slot
								? _menu4Slot.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.BAI_SHOUWANGXIONGPI.get()
								&& getAmountInGUISlot(entity, 4) == 1)
						|| !((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5Slot
								? _menu5Slot.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.BAISHOUWANGXIONGYAN.get()
								&& getAmountInGUISlot(entity, 5) == 2)
						|| !((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6Slot
								? _menu6Slot.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.XIONGPI.get()
								&& getAmountInGUISlot(entity, 6) == 32)
						|| !((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7Slot
								? _menu7Slot.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.YIZHUANHUNPO.get()
								&& getAmountInGUISlot(entity, 7) == 8))
							? 1
							: 0) == 1) {
					// Reached only when the flag is not yet 1, progress is between 50 and 70
					// inclusive, and slots 3-7 hold exactly 16 FANRENHUNPO, 1 BAI_SHOUWANGXIONGPI,
					// 2 BAISHOUWANGXIONGYAN, 32 XIONGPI and 8 YIZHUANHUNPO. A stack with a larger
					// or smaller count does not qualify. Setting the flag to 1 stops this block
					// from repeating on later calls and lets the attempt pass the 70-point check.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _obj = _sc.getObjective("中途加材料");
					if (_obj == null) {
						_obj = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(1);
					// Materials carrying either enchantment are kept in slots 13-17
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8Slot ? _menu8Slot.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9Slot
									? _menu9Slot.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 3's stack, with its count, is copied into slot 13 when it carries a
						// nonzero level of ben_ming_gu or lian_gu_shi_bao_liu. getOrThrow throws
						// if either enchantment key is missing from the registry. Any item slot 13
						// already held is overwritten.
						ItemStack _setstack = (entity instanceof Player _playerMenu && _playerMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
								? _menuAccessor.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10Slot ? _menu10Slot.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11Slot
									? _menu11Slot.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Follows the same rule as slot 3: an enchanted stack in slot 4 is copied
						// into slot 14.
						ItemStack _setstack = (entity instanceof Player _playerMenu && _playerMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
								? _menuAccessor.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12Slot ? _menu12Slot.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13Slot
									? _menu13Slot.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 5 maps to slot 15 under the same enchantment test.
						ItemStack _setstack = (entity instanceof Player _playerMenu && _playerMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
								? _menuAccessor.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14Slot ? _menu14Slot.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15Slot
									? _menu15Slot.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 6 maps to slot 16 under the same enchantment test.
						ItemStack _setstack = (entity instanceof Player _playerMenu && _playerMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
								? _menuAccessor.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16Slot ? _menu16Slot.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17Slot
									? _menu17Slot.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 7 maps to slot 17. This method writes only slots 13-17, yet both
						// failure paths also return and clear slots 10-12.
						ItemStack _setstack = (entity instanceof Player _playerMenu && _playerMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
								? _menuAccessor.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Slots 3-7 are emptied only after the kept copies are made, so materials
					// without either enchantment are used up here.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Reaching 70 progress without the extra materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
					// Progress stays at 70 for several calls until the next point, but the reset
					// at the end clears LianGu on the first of them, so this failure happens once.
					// Because the intake block runs earlier in the same call, materials taken in
					// at exactly 70 set the flag in time to avoid it.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Uses the same rule as the failure at 100: hunpo becomes zuida_hunpo
						// minus zhuanshu * 10, not a reduction of its current value.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Unlike the failure at 100, a loop handles the eight kept slots and clears
					// each one right after its copy is given.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					// The flag is reset before the state below, so a new session starts with
					// intake still open.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _obj = _sc.getObjective("中途加材料");
					if (_obj == null) {
						_obj = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
					{
						// Here the state is reset last, after the damage, messages, items and
						// score. The 100-point path resets it first.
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

	/**
	 * Reads the entity's score in the named objective by scoreboard name, and returns 0 when the
	 * objective does not exist. The execute branches compare this with 1 to decide whether the
	 * extra materials were taken in.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _obj = _sc.getObjective(score);
		if (_obj != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 for non-players, for other menus and for an empty slot. The exact-count intake test and
	 * each copied stack's size both rely on it.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _setstack = _menu.getSlots().get(sltid).getItem();
			if (_setstack != null)
				return _setstack.getCount();
		}
		return 0;
	}
}
