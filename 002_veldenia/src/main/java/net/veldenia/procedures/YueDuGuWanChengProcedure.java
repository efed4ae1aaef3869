/*
 * Runs one step of a per-player refining process for the recipe whose GuFang value is 79. Its
 * shared state is the player's synced PLAYER_VARIABLES, the slots of the player's open menu and a
 * scoreboard objective named 中途加材料. While LianGu is set, each call renews an effect and counts
 * lg_ke up, and lg_ke is turned into LianGuJinDu progress. Between progress 50 and 70 a fixed set
 * of extra materials in slots 3 to 7 raises the score to 1; at 70 without it the refine fails, and
 * at 100 with it a random roll decides between one YUE_DU_GU and a failure. The checks run in a
 * fixed order within a call, so a reset at 100 keeps the later 50-to-70 and 70 checks from firing
 * in that same call.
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

public class YueDuGuWanChengProcedure {
	/**
	 * Each call does at most one progress step. The world supplies the damage-type holder for
	 * penalties and the enchantment registry for the material checks, and the entity's
	 * PLAYER_VARIABLES carry all progress between calls.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing below runs unless LianGu is set. The end paths at progress 100 and 70 clear it,
		// after which calls do nothing until LianGu is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with no ambient flag and no particles, and
			// is added only on the server. Because every call while refining adds it again, it
			// stays applied as long as calls keep coming.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises by one on every call while refining, whatever the recipe, but only
				// the GuFang 79 branch below turns it into progress and resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only recipe value 79 is handled. For any other GuFang a call only renews the effect
			// and raises lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 79) {
				// Every 30 ticks the refining progress advances by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// lg_ke goes back to 0 as it converts, so each crossing of the threshold
						// yields exactly one progress point, and 100 points need 100 crossings.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress must land exactly on 100, which it does because each step adds exactly
				// one. This check runs before the mid-step and the 70 check. Since it sets
				// progress to 0, neither of those can fire later in the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The reset happens whether or not the score is 1. If the score is not 1,
						// reaching 100 ends the refine with no product, no penalty and no message.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The score is 1 only after the materials were accepted between progress 50
					// and 70. Any other value skips both outcomes below.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7, plus 0.001 per liupai_liandao point, plus 0.01
						// per LianGuChengGongLv point. For example, 100 and 5 give 0.7 + 0.1 +
						// 0.05 = 0.85. Once the sum reaches 1 the roll always succeeds, because
						// Math.random() returns values below 1.
						if (Math
								.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								{
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.YUE_DU_GU.get()).copy();
									_setstack.setCount(1);
									if (menuAccessor.getSlots().get(9).getItem().isEmpty())
										menuAccessor.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(player, _setstack);
									// broadcastChanges sends the altered slot contents of the open
									// menu to the client.
									player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later refines by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Setting the score back to 0 ends the mid-step state, so the next
								// refine must add the materials again. If the objective does not
								// exist yet, it is first created as a dummy integer objective
								// shown under its own name.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept aside in slots 10 to 17 are used up
							// rather than returned.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								{
									menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
									player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// Failure: hand back the kept materials, then punish the player
							if (entity instanceof Player _player) {
								// Each kept slot is copied and handed to the player with the count
								// read from the same slot. The copy is placed in the inventory or
								// dropped by ItemHandlerHelper when there is no room.
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(13).getItem() : ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(14).getItem() : ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(15).getItem() : ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(16).getItem() : ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(17).getItem() : ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight copies above were handed
							// out; clearing first would give back empty stacks.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								{
									menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
									player.containerMenu.broadcastChanges();
								}
							}
							// The penalty scales with zhuanshu: zhuanshu × 10 generic damage, and
							// hunpo set to zuida_hunpo minus the same amount. With zuida_hunpo 100
							// and zhuanshu 3, the player takes 30 damage and hunpo becomes 70.
							// That happens whatever hunpo was before, because the new value is
							// derived from the maximum, not from the current value.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Between progress 50 and 70 the extra materials must be placed in slots 3 to 7
				if (getEntityScore("中途加材料", entity) != 1) {
					// All five slots must match both item and exact count: 50 GUCAIYUANSHI in
					// slots 3 and 7, one CHOU_PI_FEI_CHONG in each of slots 4 and 5, and one
					// YUE_GUANG_GU in slot 6, so 49 or 51 in slot 3 fails. The window is
					// inclusive, so progress 50 and 70 both qualify. Without a player whose open
					// menu is a MenuAccessor, every slot reads as empty and the check fails.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& ((entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 3) == 50
									&& (entity instanceof Player player
											&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
													? menuAccessor.getSlots().get(4).getItem()
													: ItemStack.EMPTY)
															.getItem() == VeldeniaModItems.CHOU_PI_FEI_CHONG.get()
									&& getAmountInGUISlot(entity, 4) == 1
									&& (entity instanceof Player player
											&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
													? menuAccessor.getSlots().get(5).getItem()
													: ItemStack.EMPTY)
															.getItem() == VeldeniaModItems.CHOU_PI_FEI_CHONG.get()
									&& getAmountInGUISlot(entity, 5) == 1
									&& (entity instanceof Player player
											&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
													? menuAccessor.getSlots().get(6).getItem()
													: ItemStack.EMPTY)
															.getItem() == VeldeniaModItems.YUE_GUANG_GU.get()
									&& getAmountInGUISlot(entity, 6) == 1
									&& (entity instanceof Player player
											&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
													? menuAccessor.getSlots().get(7).getItem()
													: ItemStack.EMPTY)
															.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 7) == 50)) {
						{
							// Setting the score to 1 here, before the 70 check below, lets
							// materials placed at exactly progress 70 still count in the same
							// call. Once the score is 1, the guard above keeps this block from
							// running again, so the materials are taken only once.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted materials are kept aside in slots 13 to 17
						if ((((entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									{
										// A slot is copied only when its stack has a nonzero level
										// of ben_ming_gu or lian_gu_shi_bao_liu. Each registry
										// lookup uses getOrThrow, which throws if the enchantment
										// is not registered. The copy overwrites whatever slot 13
										// held and takes slot 3's count.
										ItemStack _setstack = (entity instanceof Player _plrSlotItem
												&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem
														? _menuSlotItem.getSlots().get(3).getItem()
														: ItemStack.EMPTY)
																.copy();
										_setstack.setCount(getAmountInGUISlot(entity, 3));
										menuAccessor.getSlots().get(13).set(_setstack);
										player.containerMenu.broadcastChanges();
									}
								}
						if ((((entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									{
										// Same rule for slot 4 into slot 14; each source slot maps
										// to the slot ten higher, down to slot 7 into slot 17.
										ItemStack _setstack = (entity instanceof Player _plrSlotItem
												&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem
														? _menuSlotItem.getSlots().get(4).getItem()
														: ItemStack.EMPTY)
																.copy();
										_setstack.setCount(getAmountInGUISlot(entity, 4));
										menuAccessor.getSlots().get(14).set(_setstack);
										player.containerMenu.broadcastChanges();
									}
								}
						if ((((entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									{
										ItemStack _setstack = (entity instanceof Player _plrSlotItem
												&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem
														? _menuSlotItem.getSlots().get(5).getItem()
														: ItemStack.EMPTY)
																.copy();
										_setstack.setCount(getAmountInGUISlot(entity, 5));
										menuAccessor.getSlots().get(15).set(_setstack);
										player.containerMenu.broadcastChanges();
									}
								}
						if ((((entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									{
										ItemStack _setstack = (entity instanceof Player _plrSlotItem
												&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem
														? _menuSlotItem.getSlots().get(6).getItem()
														: ItemStack.EMPTY)
																.copy();
										_setstack.setCount(getAmountInGUISlot(entity, 6));
										menuAccessor.getSlots().get(16).set(_setstack);
										player.containerMenu.broadcastChanges();
									}
								}
						if ((((entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									{
										ItemStack _setstack = (entity instanceof Player _plrSlotItem
												&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem
														? _menuSlotItem.getSlots().get(7).getItem()
														: ItemStack.EMPTY)
																.copy();
										_setstack.setCount(getAmountInGUISlot(entity, 7));
										menuAccessor.getSlots().get(17).set(_setstack);
										player.containerMenu.broadcastChanges();
									}
								}
						// Slots 3 to 7 are emptied only after the copies above are made. Materials
						// without either enchantment are consumed, and enchanted ones survive only
						// as their copies in 13 to 17.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							{
								menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Reaching progress 70 without the score at 1 fails the refine. As with the
				// failure at 100, the stacks kept in slots 10 to 17 go back to the player. The
				// penalty and reset are the same.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This fires only when progress is exactly 70 and the score is still not 1. In
					// the same call the mid-step above has already had its last chance, since 70
					// is the highest progress its window accepts. The damage and hunpo values
					// follow the same zhuanshu × 10 rule as the failure at 100.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// The loop copies each stack and empties its slot before moving on to the
						// next. Because it works one slot at a time, no slot is read after it has
						// been cleared.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score is set to 0 even though it was not 1, which also creates the
						// objective and the player's entry when either was missing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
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
	 * Returns the holder's value in the named objective, or 0 when no such objective exists.
	 * Reading through getOrCreatePlayerScore adds an entry for the holder when it had none, so
	 * checking the score also registers the player in that objective.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _objective = _scoreboard.getObjective(score);
		if (_objective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0
	 * when the entity is not a player, when the menu is not a MenuAccessor, or when the slot is
	 * empty, because an empty stack has a count of 0. Callers use it for the exact-count material
	 * checks and for the counts of the stacks handed back on failure.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack _stk = menuAccessor.getSlots().get(sltid).getItem();
			if (_stk != null) {
				return _stk.getCount();
			}
		}
		return 0;
	}
}
