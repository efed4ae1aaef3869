/*
 * Advances and ends a timed crafting session kept in the entity's PLAYER_VARIABLES attachment,
 * using the slots of the player's open menu as input and output. Each call to execute raises lg_ke
 * and, for GuFang 74, turns each full lg_ke cycle into one point of LianGuJinDu progress. While
 * progress is between 50 and 70, exact stacks in slots 3 to 7 are consumed and a scoreboard flag
 * is set to 1, with enchanted inputs copied into slots 13 to 17. The session fails if progress
 * reaches 70 without the flag, or 100 with it and a failed roll, and the items in slots 10 to 17
 * go back to the player; a successful roll at 100 puts the product in slot 9. The flag, read by
 * getEntityScore, and the slot counts, read by getAmountInGUISlot, are the state the calls share.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BingJiGuWanChengProcedure {
	/**
	 * Meant to be called again and again for the same entity; all progress lives in the attachment
	 * and the scoreboard, so the class itself keeps nothing between calls. It returns at once on a
	 * null entity and does nothing while LianGu is false.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// Runs on the server only; the 10-tick duration, with ambient and visible both false,
			// gives a hidden effect that lasts only while calls keep renewing it.
			if (entity instanceof LivingEntity _ent && !_ent.level().isClientSide())
				_ent.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises by one on every call while LianGu is true, even when GuFang is not
				// 74, so this count is not tied to the recipe below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Everything below applies only to GuFang 74; any other value leaves lg_ke rising with
			// no progress and no outcome.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 74) {
				// When lg_ke / 20 reaches 1.5 a cycle is complete: lg_ke restarts at 0 and
				// LianGuJinDu gains one, so 100 cycles carry a session from 0 to 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Checked after the increment above, so the call that brings LianGuJinDu to 100
				// also ends the session in that same call. The three resets come first, so LianGu
				// is already false before the outcome is decided.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Only a flag of 1, set when the mid-way materials were taken, leads to a
					// roll; with any other score the session ends here with no product, no message
					// and no damage.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7, plus 0.001 per liupai_liandao point, plus 0.01
						// per LianGuChengGongLv point; for example, 50 and 5 give 0.7 + 0.05 +
						// 0.05 = 0.8. Math.random() stays below 1, so a sum of 1 or more always
						// succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							{
								// If the open menu is not a MenuAccessor, no product is placed,
								// but the liupai_liandao gain and the resets below still run.
								if (entity instanceof Player _player) {
									AbstractContainerMenu _menu = _player.containerMenu;
									if (_menu instanceof VeldeniaModMenus.MenuAccessor _moda) {
										// The product goes to slot 9, or to the player's inventory
										// when slot 9 still holds an earlier item.
										ItemStack setstack2 = new ItemStack(VeldeniaModItems.BING_JI_GU.get()).copy();
										// The product stack is set to exactly one item.
										setstack2.setCount(1);
										if (_moda.getSlots().get(9).getItem().isEmpty())
											_moda.getSlots().get(9).set(setstack2);
										else
											ItemHandlerHelper.giveItemToPlayer(_player, setstack2);
										// Sends the changed slot to the client so the product
										// shows at once.
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later rolls by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// The objective is created if it is absent so the flag can be
								// written back to 0; the next session must then earn the flag
								// again between 50 and 70.
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								if (entity instanceof Player _player) {
									AbstractContainerMenu _menu = _player.containerMenu;
									if (_menu instanceof VeldeniaModMenus.MenuAccessor _moda) {
										// After a success, slots 10 to 17 are emptied without
										// being given back, and that includes any copies kept in
										// 13 to 17.
										_moda.getSlots().get(10).set(ItemStack.EMPTY);
										_moda.getSlots().get(11).set(ItemStack.EMPTY);
										_moda.getSlots().get(12).set(ItemStack.EMPTY);
										_moda.getSlots().get(13).set(ItemStack.EMPTY);
										_moda.getSlots().get(14).set(ItemStack.EMPTY);
										_moda.getSlots().get(15).set(ItemStack.EMPTY);
										_moda.getSlots().get(16).set(ItemStack.EMPTY);
										_moda.getSlots().get(17).set(ItemStack.EMPTY);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
						} else {
							{
								if (entity instanceof Player _player) {
									// Each of slots 10 to 17 is handed to the player in turn as a
									// copy carrying the slot's own count; the slots are cleared
									// only after this.
									ItemStack setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(10).getItem() : ItemStack.EMPTY)
											.copy();
									setstack.setCount(getAmountInGUISlot(entity, 10));
									ItemHandlerHelper.giveItemToPlayer(_player, setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(11).getItem() : ItemStack.EMPTY)
											.copy();
									setstack.setCount(getAmountInGUISlot(entity, 11));
									ItemHandlerHelper.giveItemToPlayer(_player, setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(12).getItem() : ItemStack.EMPTY)
											.copy();
									setstack.setCount(getAmountInGUISlot(entity, 12));
									ItemHandlerHelper.giveItemToPlayer(_player, setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(13).getItem() : ItemStack.EMPTY)
											.copy();
									setstack.setCount(getAmountInGUISlot(entity, 13));
									ItemHandlerHelper.giveItemToPlayer(_player, setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(14).getItem() : ItemStack.EMPTY)
											.copy();
									setstack.setCount(getAmountInGUISlot(entity, 14));
									ItemHandlerHelper.giveItemToPlayer(_player, setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(15).getItem() : ItemStack.EMPTY)
											.copy();
									setstack.setCount(getAmountInGUISlot(entity, 15));
									ItemHandlerHelper.giveItemToPlayer(_player, setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(16).getItem() : ItemStack.EMPTY)
											.copy();
									setstack.setCount(getAmountInGUISlot(entity, 16));
									ItemHandlerHelper.giveItemToPlayer(_player, setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(17).getItem() : ItemStack.EMPTY)
											.copy();
									setstack.setCount(getAmountInGUISlot(entity, 17));
									ItemHandlerHelper.giveItemToPlayer(_player, setstack);
								}
							}
							{
								// Slots are emptied only after all eight copies have been handed
								// out; emptying them first would leave nothing to copy.
								if (entity instanceof Player _player) {
									AbstractContainerMenu _menu = _player.containerMenu;
									if (_menu instanceof VeldeniaModMenus.MenuAccessor _moda) {
										_moda.getSlots().get(10).set(ItemStack.EMPTY);
										_moda.getSlots().get(11).set(ItemStack.EMPTY);
										_moda.getSlots().get(12).set(ItemStack.EMPTY);
										_moda.getSlots().get(13).set(ItemStack.EMPTY);
										_moda.getSlots().get(14).set(ItemStack.EMPTY);
										_moda.getSlots().get(15).set(ItemStack.EMPTY);
										_moda.getSlots().get(16).set(ItemStack.EMPTY);
										_moda.getSlots().get(17).set(ItemStack.EMPTY);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							// Damage scales with zhuanshu: zhuanshu 3 deals 30 generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value: zuida_hunpo 100 and zhuanshu 2 give hunpo 80,
								// whatever hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// Clears the flag just as a success does, so a failed roll does
								// not carry it into the next session.
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Takes the mid-way materials once. The flag must not already be 1, progress must
				// be 50 to 70 inclusive, and slots 3 to 7 must hold exactly 64 GUCAIYUANSHI, 1
				// LIN_JIA_GU, 10 ice, 1 GU_ZHU_GU and 64 GUCAIYUANSHI, so 63 or 65 fails. For a
				// non-player every slot reads as empty, so the test fails. This runs before the
				// check at progress 70, so materials present at 70 are taken before that failure
				// can fire.
				if (getEntityScore("中途加材料", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 64
								&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LIN_JIA_GU.get()
										&& getAmountInGUISlot(entity, 4) == 1)
								&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.ICE.asItem()
										&& getAmountInGUISlot(entity, 5) == 10)
								&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_ZHU_GU.get()
										&& getAmountInGUISlot(entity, 6) == 1)
								&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 7) == 64))
						? 1
						: 0) == 1) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Setting the flag to 1 keeps this block from running again, blocks the
						// failure at 70 and lets the roll at 100 take place.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// An input in slot 3 that carries either the ben_ming_gu or the
					// lian_gu_shi_bao_liu enchantment at any level above 0 is copied into slot 13
					// before slot 3 is emptied. getOrThrow throws if either enchantment is not
					// registered.
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1) {
						{
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor _moda) {
									ItemStack setstack72 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda2 ? _moda2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
									// The copy keeps the slot's full count, so a kept 64-stack
									// stays at 64.
									setstack72.setCount(getAmountInGUISlot(entity, 3));
									_moda.getSlots().get(13).set(setstack72);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// The same rule applies to slot 4, whose kept copy goes to slot 14.
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1) {
						{
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor _moda) {
									ItemStack setstack79 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda2 ? _moda2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
									setstack79.setCount(getAmountInGUISlot(entity, 4));
									_moda.getSlots().get(14).set(setstack79);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// Slot 5 maps to slot 15 under the same rule.
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1) {
						{
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor _moda) {
									ItemStack setstack86 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda2 ? _moda2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
									setstack86.setCount(getAmountInGUISlot(entity, 5));
									_moda.getSlots().get(15).set(setstack86);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// Slot 6 maps to slot 16 under the same rule.
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1) {
						{
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor _moda) {
									ItemStack setstack93 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda2 ? _moda2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
									setstack93.setCount(getAmountInGUISlot(entity, 6));
									_moda.getSlots().get(16).set(setstack93);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// Slot 7 maps to slot 17; in general, each input slot from 3 to 7 maps to the
					// slot 10 higher.
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda ? _moda.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1) {
						{
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor _moda) {
									ItemStack setstack100 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda2 ? _moda2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
									setstack100.setCount(getAmountInGUISlot(entity, 7));
									_moda.getSlots().get(17).set(setstack100);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					{
						if (entity instanceof Player _player) {
							AbstractContainerMenu _menu = _player.containerMenu;
							if (_menu instanceof VeldeniaModMenus.MenuAccessor _moda) {
								// The five input slots are emptied last, after any copies have
								// been taken; this is how the materials are consumed.
								_moda.getSlots().get(3).set(ItemStack.EMPTY);
								_moda.getSlots().get(4).set(ItemStack.EMPTY);
								_moda.getSlots().get(5).set(ItemStack.EMPTY);
								_moda.getSlots().get(6).set(ItemStack.EMPTY);
								_moda.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Progress 70 is the top of the 50 to 70 window, so reaching it without the flag
				// fails the session here.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Unlike the failure at 100, this loop hands over and empties each slot from
					// 10 to 17 in a single pass, copying each stack before its slot is cleared.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resetting the flag, LianGuJinDu, GuFang and LianGu ends the session;
						// with LianGu false, later calls stop at the top of execute.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}

		}
	}

	/**
	 * Reads the entity's score in the named objective by its scoreboard name. A missing objective
	 * reads as 0, and a missing entry is created at 0 by getOrCreatePlayerScore.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null) {
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. A non-player,
	 * another menu type or a null stack gives 0, and an empty slot also gives 0 through getCount.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moda) {
			ItemStack _itemStack = _moda.getSlots().get(sltid).getItem();
			if (_itemStack != null)
				return _itemStack.getCount();
		}
		return 0;
	}
}
