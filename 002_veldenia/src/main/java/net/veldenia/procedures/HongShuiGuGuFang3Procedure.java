/*
 * Runs one step of a timed refinement for an entity whose LianGu flag is set, keeping all run
 * state in the player variables attachment and in a scoreboard objective used as a 0/1 flag that
 * the mid-run materials were added. Inside a run only GuFang 325 is handled: the lg_ke counter
 * raises LianGuJinDu by one every 30 calls. Between progress 50 and 70, an exact set of materials
 * in menu slots 3-7 sets the flag, and any enchanted ones are copied into slots 10-17 as kept
 * items. At 70 without the flag, or at 100 after a failed roll, the player takes damage, gets
 * slots 10-17 back and the run is reset; a successful roll at 100 delivers the product instead.
 * The two private helpers read the flag and slot counts, returning 0 when the objective or the
 * menu is absent.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
 * Holds only static members and keeps no state between calls; everything execute needs from one
 * call to the next lives in the player data attachment and the scoreboard.
 */
public class HongShuiGuGuFang3Procedure {
	/**
	 * Each call advances the counters by exactly one step, so how long a run takes in real time
	 * depends entirely on how often the caller invokes this method.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before any data access, since every later step reads the entity's attachment or
		// scoreboard name.
		if (entity == null)
			return;
		// Nothing happens unless LianGu is true; both ending paths below set it back to false,
		// which is what stops the run.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts only 10 ticks and is re-added on every call, so it stays active
			// while the run continues and lapses soon after LianGu is cleared; ambient and
			// particle flags are both false.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is incremented for every GuFang value, but it is only reset inside the
				// GuFang 325 branch below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Exact equality on a double field; only this one recipe value is handled here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 325) {
				// every 30 ticks the refinement progress advances by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20d >= 1.5) {
					{
						// Worked example: once lg_ke reaches 30.0, 30 / 20 = 1.5 passes the test,
						// so lg_ke returns to 0 and progress moves from, say, 49 to 50. At that
						// rate, 100 steps take 3000 calls.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// The exact == 100 comparison works because progress only ever moves in whole
				// steps of 1.0 starting from 0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run is ended before the outcome is decided, so LianGu is false
						// whichever branch follows. If the flag is not 1 here, the run ends with
						// no product and no penalty.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The flag is 1 only if the materials block further down succeeded earlier in
					// this run.
					if ((getEntityScore("中途加材料", entity) == 1)) {
						// Example: liupai_liandao 50 and LianGuChengGongLv 5 give 0.7 + 0.05 +
						// 0.05 = 0.8, an 80% chance. Any sum of 1.0 or more always succeeds.
						if (Math.random() < (0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// The product is only delivered while the player's open container is a
							// MenuAccessor; otherwise this step is skipped.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack stack2 = new ItemStack(VeldeniaModItems.HONG_SHUI_GU.get()).copy();
								// A single item is produced regardless of any other counts.
								stack2.setCount(1);
								if (menu.getSlots().get(9).getItem().isEmpty())
									menu.getSlots().get(9).set(stack2);
								else
									ItemHandlerHelper.giveItemToPlayer(player, stack2);
								player.containerMenu.broadcastChanges();
							}
							// The chat message is only sent on the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// A success adds 3 to liupai_liandao, which raises the chance of
								// later runs by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Resets the flag to 0 so the next run starts without it, creating
								// the objective as a dummy integer objective if it does not exist
								// yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the kept items in slots 10-17 are consumed, not returned.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the kept items in slots 10-17 are returned to the player
							if (entity instanceof Player _player) {
								// Copies the slot's stack and sets its count from the slot. If the
								// entity is not a player with a MenuAccessor open, this yields an
								// empty stack with count 0.
								ItemStack _setstack = (entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu13 ? menu13.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu16 ? menu16.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu19 ? menu19.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu22 ? menu22.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu25 ? menu25.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu28 ? menu28.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu31 ? menu31.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu34 ? menu34.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots are emptied only after all eight copies have been given back;
							// clearing them first would hand out empty stacks.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							// Damage is zhuanshu * 10; for example, zhuanshu 3 deals 30 generic
							// damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value: with zuida_hunpo 100 and zhuanshu 3, hunpo
								// becomes 70 no matter what it was before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Clears the flag so a new run must add its materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY,
											Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// the required materials must be placed in slots 3-7 while progress is between 50 and 70
				if (!(getEntityScore("中途加材料", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu50 ? menu50.getSlots().get(3)
								.getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 50
								&& ((entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu53 ? menu53.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIU_SHUI_GU.get()
										&& getAmountInGUISlot(entity, 4) == 1)
								&& ((entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu56 ? menu56.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem()
										&& getAmountInGUISlot(entity, 5) == 30)
								&& ((entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu59 ? menu59.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem()
										&& getAmountInGUISlot(entity, 6) == 30)
								&& ((entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu62 ? menu62.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 7) == 50) ? 1 : 0) == 1) {
					{
						// This block is entered at most once per run, because its condition
						// requires the flag not to be 1 and this step sets it to 1. Counts must
						// match exactly: 51 items in slot 3 fail the check just as 49 would.
						// Entities without a MenuAccessor open see empty stacks and never pass.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted materials are kept in slots 13-17 instead of being consumed
					if ((((entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu66 ? menu66.getSlots().get(3)
							.getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
											|| ((((entity instanceof Player plrSlotItem
													&& plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu68 ? menu68.getSlots().get(3).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) ? 1
																			: 0) == 1) {
						// Copies slot 3 with its full count into slot 13, overwriting whatever
						// slot 13 held. getOrThrow throws if either enchantment key is not
						// registered.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack stack72 = (entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu71
									? menu71.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							stack72.setCount(getAmountInGUISlot(entity, 3));
							menu.getSlots().get(13).set(stack72);
							player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu73 ? menu73.getSlots().get(4)
							.getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
											|| ((((entity instanceof Player plrSlotItem
													&& plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu75 ? menu75.getSlots().get(4).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) ? 1
																			: 0) == 1) {
						// Same rule as for slot 3, mapping slot 4 to slot 14.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack stack79 = (entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu78
									? menu78.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							stack79.setCount(getAmountInGUISlot(entity, 4));
							menu.getSlots().get(14).set(stack79);
							player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu80 ? menu80.getSlots().get(5)
							.getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
											|| ((((entity instanceof Player plrSlotItem
													&& plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu82 ? menu82.getSlots().get(5).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) ? 1
																			: 0) == 1) {
						// Same rule as for slot 3, mapping slot 5 to slot 15.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack stack86 = (entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu85
									? menu85.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							stack86.setCount(getAmountInGUISlot(entity, 5));
							menu.getSlots().get(15).set(stack86);
							player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu87 ? menu87.getSlots().get(6)
							.getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
											|| ((((entity instanceof Player plrSlotItem
													&& plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu89 ? menu89.getSlots().get(6).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) ? 1
																			: 0) == 1) {
						// Same rule as for slot 3, mapping slot 6 to slot 16.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack stack93 = (entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu92
									? menu92.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							stack93.setCount(getAmountInGUISlot(entity, 6));
							menu.getSlots().get(16).set(stack93);
							player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu94 ? menu94.getSlots().get(7)
							.getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
											|| ((((entity instanceof Player plrSlotItem
													&& plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu96 ? menu96.getSlots().get(7).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) ? 1
																			: 0) == 1) {
						// Same rule as for slot 3, mapping slot 7 to slot 17.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack stack100 = (entity instanceof Player plrSlotItem && plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu99
									? menu99.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							stack100.setCount(getAmountInGUISlot(entity, 7));
							menu.getSlots().get(17).set(stack100);
							player.containerMenu.broadcastChanges();
						}
					}
					// Input slots are cleared only after the enchanted copies above were taken;
					// materials without either enchantment are consumed here.
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						menu.getSlots().get(3).set(ItemStack.EMPTY);
						menu.getSlots().get(4).set(ItemStack.EMPTY);
						menu.getSlots().get(5).set(ItemStack.EMPTY);
						menu.getSlots().get(6).set(ItemStack.EMPTY);
						menu.getSlots().get(7).set(ItemStack.EMPTY);
						player.containerMenu.broadcastChanges();
					}
				}
				// reaching 70 without the added materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
					// The materials block runs earlier in the same call, so materials accepted
					// exactly when progress reaches 70 set the flag before this check. This branch
					// fires once, because it resets progress and LianGu.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Gives back a copy of each stack in slots 10-17 with its own count, then
					// empties that slot. Empty slots yield empty stacks.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the flag, creating the objective if it is missing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run the same way the completion path does, so the next call
						// stops at the LianGu check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it reads the score through
	 * getOrCreatePlayerScore, which also adds an entry for this holder if none exists.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns 0 for non-players and for players whose open container is not a MenuAccessor. sltid
	 * must be a valid index into the menu's slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
